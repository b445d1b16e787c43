/*
 * Prints the number attribute at the start tag and skips any body, using locale formatting unless
 * a pattern is given.
 */
package com.dorbevel.taglib.util;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class DisplayNumberTag
  extends TagSupport
{
  private double number;
  private String format;
  private Locale locale;
  
  public void setNumber(double number)
  {
    this.number = number;
  }
  
  public void setFormat(String format) {
    this.format = format;
  }
  
  public void setLocale(Locale locale) {
    this.locale = locale;
  }
  
  public int doStartTag() throws JspTagException {
    Locale locale = this.locale;
    if (locale == null) {
      locale = pageContext.getRequest().getLocale();
      if (locale == null) {
        locale = Locale.getDefault();
      }
    }
    // With a pattern, DecimalFormat uses the default locale's symbols, not the chosen locale. For
    // example, #,##0.00 turns 1234.5 into 1,234.50 under an English default.
    NumberFormat format = this.format == null ? NumberFormat.getInstance(locale) : new DecimalFormat(this.format);
    
    try
    {
      pageContext.getOut().print(format.format(number));
      return SKIP_BODY;
    } catch (IOException e) {
      throw new JspTagException("IO Error: " + e.getMessage());
    }
  }
}
