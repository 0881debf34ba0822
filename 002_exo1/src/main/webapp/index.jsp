<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<!DOCTYPE html>
<html>
<head><title>exo1</title></head>
<body>
    <h2>Écrire</h2>
    <html:form action="/ecrire">
        Clé : <html:text property="userName"/>
        Valeur : <html:text property="password"/>
        <html:submit value="ajouter"/>
    </html:form>
    <h2>Lire</h2>
    <html:form action="/extraire">
        Clé : <html:text property="userName"/>
        Valeur : <html:text property="password"/>
        <html:submit value="lire"/>
    </html:form>
</body>
</html>
