package com.dorbevel.taglib.util;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * getObject returns the private object field, which no code in this class assigns, so it returns
 * null.
 */
public class RecurseTag extends BodyTagSupport
{
  private Iterator iterator;
  private List parents;
  private Object object;

  public Object getObject()
  {
    return this.object;
  }
}
