package com.dorbevel.taglib.util;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * Writes the amount as currency for a locale; the locale falls back from the attribute to the
 * request and then to the JVM default.
 */
public class DisplayCurrencyTag
  implements Tag
{
  PageContext pageContext;
  Tag parent;
  double amount;
  Locale locale;
  
  public void release()
  {
  }
  
  public void setAmount(double amount) {
    this.amount = amount;
  }
  
  public Tag getParent()
  {
    return parent;
  }
  
  public void setParent(Tag parent)
  {
    this.parent = parent;
  }
  
  public void setLocale(Locale locale) {
    this.locale = locale;
  }
  
  public int doEndTag() throws JspException {
    // The container may reuse the handler, so a locale found here is kept for this call only.
    Locale locale = this.locale;
    if (locale == null) {
      locale = pageContext.getRequest().getLocale();
    }
    if (locale == null) {
      locale = Locale.getDefault();
    }
    
    try
    {
      // An unset amount prints as zero in the locale's currency format.
      pageContext.getOut().write(NumberFormat.getCurrencyInstance(locale).format(amount));
    }
    catch (IOException e) {
      throw new JspException("IOException: " + e.getMessage());
    }
    
    // The rest of the page still runs.
    return EVAL_PAGE;
  }
  
  public int doStartTag() throws JspException
  {
    // This tag writes no body.
    return SKIP_BODY;
  }
  
  public void setPageContext(PageContext pageContext)
  {
    this.pageContext = pageContext;
  }
}
