/*
 * Writes the time the requested page's resource was last changed, as short date and time in the
 * attribute, request or default locale. It finds the resource by the request's servlet path and
 * reads the time from the file or from a URL connection. It writes nothing when the time is zero
 * or the lookup ends in a null pointer.
 */
package com.dorbevel.taglib.util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class LastModifiedTag extends TagSupport
{
  private Locale locale;

  public int doEndTag() throws JspException
  {
    try
    {
      HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
      Locale locale = this.locale;

      if (locale == null) {
        locale = req.getLocale();
      }
      if (locale == null) {
        locale = Locale.getDefault();
      }

      URL url = pageContext.getServletContext().getResource(req.getServletPath());

      long milliseconds = 0L;

      // File URLs are read through File. Other protocols use the connection's header value, which
      // is 0 when it is absent.
      if (url.getProtocol().equals("file"))
        milliseconds = new File(url.toURI()).lastModified();
      else {
        milliseconds = url.openConnection().getLastModified();
      }

      if (milliseconds > 0L) {
        Date lastModified = new Date(milliseconds);

        pageContext.getOut().write(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(lastModified));
      }
    }
    catch (MalformedURLException | URISyntaxException mue)
    {
      throw new JspException(mue.getMessage());
    }
    catch (IOException ioe) {
      throw new JspException(ioe.getMessage());
    } catch (NullPointerException npe) {
    }
    return EVAL_PAGE;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public int doStartTag() throws JspException {
    return SKIP_BODY;
  }
}
