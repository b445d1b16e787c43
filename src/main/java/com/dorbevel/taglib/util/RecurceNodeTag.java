/*
 * Adds no behavior of its own; everything comes from BodyTagSupport.
 */
package com.dorbevel.taglib.util;

import javax.servlet.jsp.tagext.BodyTagSupport;

public class RecurceNodeTag extends BodyTagSupport
{
}
