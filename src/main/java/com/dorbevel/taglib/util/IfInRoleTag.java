/*
 * Includes the body only when the user's result for the role check matches include, so include
 * false shows it to users outside the role.
 */
package com.dorbevel.taglib.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

public class IfInRoleTag extends TagSupport {
  private String role;
  private boolean include = true;

  public void setInclude(boolean include)
  {
    this.include = include;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public int doStartTag()
  {
    return ((HttpServletRequest)pageContext.getRequest()).isUserInRole(role) == include ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }
}
