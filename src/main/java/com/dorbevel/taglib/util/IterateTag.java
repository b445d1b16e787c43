/*
 * Repeats its body once for each collection element, putting the current element in page scope
 * under the tag's id.
 */
package com.dorbevel.taglib.util;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class IterateTag extends BodyTagSupport
{
  private Iterator iterator;
  private String type;
  private int pos;
  private int max = -1;

  public void setCollection(Collection collection) {
    iterator = collection.iterator();
  }

  public int doAfterBody() throws JspException {
    // pos grows only when max is set. With max 2, positions 0 and 1 pass and the third check
    // stops. A negative max means no limit.
    if (iterator.hasNext() && (this.max < 0 || this.pos++ < this.max)) {
      pageContext.setAttribute(getId(), iterator.next());
      return EVAL_BODY_AGAIN;
    }

    try {
      if (bodyContent != null) {
        bodyContent.writeOut(bodyContent.getEnclosingWriter());
      }

      return SKIP_BODY;
    } catch (IOException ie) {
      throw new JspException("IO Error: " + ie.getMessage());
    }
  }

  public int doEndTag() {
    max = -1;
    pos = 0;
    return EVAL_PAGE;
  }

  public void setMax(int max) {
    this.max = max;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int doStartTag() throws JspException {
    // Binds the first element before the body runs. Here the returned value also means a buffered
    // body, and an empty collection skips the body.
    return doAfterBody();
  }
}
