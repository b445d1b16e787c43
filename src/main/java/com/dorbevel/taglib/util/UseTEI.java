package com.dorbevel.taglib.util;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class UseTEI extends TagExtraInfo
{
  public VariableInfo[] getVariableInfo(TagData data)
  {
    // The variable is visible from the start tag onward. Its class comes from the type attribute.
    VariableInfo info = new VariableInfo(data.getId(), (String)data.getAttribute("type"), true, VariableInfo.AT_BEGIN);

    return new VariableInfo[] { info };
  }
}
