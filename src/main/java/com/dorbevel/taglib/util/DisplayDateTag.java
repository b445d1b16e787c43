/*
 * Writes the date attribute as short-style date and time text at the end tag, then lets the page
 * go on. The start tag skips any body, so output comes only from doEndTag.
 */
package com.dorbevel.taglib.util;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public class DisplayDateTag
  implements Tag
{
  PageContext pageContext;
  Tag parent;
  Date date;
  Locale locale;
  
  public void release()
  {
  }
  
  public Tag getParent()
  {
    return parent;
  }
  
  public void setParent(Tag parent)
  {
    this.parent = parent;
  }
  
  public void setDate(Date date)
  {
    this.date = date;
  }
  
  public void setLocale(Locale locale)
  {
    this.locale = locale;
  }
  
  public int doEndTag() throws JspException
  {
    // The locale comes from the attribute, then the request, then the JVM default. A local copy
    // leaves the field unset when the handler is reused.
    Locale locale = this.locale;
    if (locale == null) {
      locale = pageContext.getRequest().getLocale();
    }
    if (locale == null) {
      locale = Locale.getDefault();
    }
    
    try {
      pageContext.getOut().write(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date));
    }
    catch (IOException e) {
      throw new JspException("IOException: " + e.getMessage());
    }
    
    return EVAL_PAGE;
  }
  
  public int doStartTag() throws JspException {
    return SKIP_BODY;
  }
  
  public void setPageContext(PageContext pageContext) {
    this.pageContext = pageContext;
  }
}
