package com.dorbevel.taglib.util;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * doBody does nothing; all other behavior is inherited.
 */
public class RecurseLeafTag extends BodyTagSupport
{
  public void doBody()
  {
  }
}
