<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="u" uri="http://dorbevel.com/taglib/util" %>
<jsp:useBean id="now" class="java.util.Date"/>
<% java.util.List items = java.util.Arrays.asList("red", "green", "blue"); %>
<html>
<body>
<p>Amount: <u:displayCurrency amount="${param.amount}"/></p>
<p>Amount in Germany: <u:displayCurrency amount="${param.amount}" locale="<%= java.util.Locale.GERMANY %>"/></p>
<p>Now: <u:displayDate date="${now}"/></p>
<p>Number: <u:displayNumber number="${param.number}"/></p>
<p>Number with pattern: <u:displayNumber number="${param.number}" format="#,##0.00"/></p>
<p>Items: <u:iterate id="item" type="java.lang.String" collection="<%= items %>"><%= item.toUpperCase() %> </u:iterate></p>
<p>First two: <u:iterate id="item" type="java.lang.String" collection="<%= items %>" max="2"><%= item.toUpperCase() %> </u:iterate></p>
<u:ifInRole role="admin"><p>Admin only</p></u:ifInRole>
<u:ifInRole role="admin" include="false"><p>Not an admin</p></u:ifInRole>
<p>Last modified: <u:lastModified/></p>
<p>Last modified in Germany: <u:lastModified locale="<%= java.util.Locale.GERMANY %>"/></p>
</body>
</html>
