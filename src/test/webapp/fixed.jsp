<%@ taglib prefix="u" uri="http://dorbevel.com/taglib/util" %>
<% java.util.Date fixed = new java.util.GregorianCalendar(2026, 11, 17, 23, 18).getTime(); %>
<p>Date: <u:displayDate date="<%= fixed %>"/></p>
<p>Modified: <u:lastModified/> / <u:lastModified locale="<%= java.util.Locale.GERMANY %>"/></p>
<p>Empty: [<u:iterate id="item" type="java.lang.String" collection="<%= java.util.Collections.EMPTY_LIST %>">never</u:iterate>]</p>
