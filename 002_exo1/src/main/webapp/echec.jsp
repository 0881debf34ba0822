<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>exo1</title></head>
<body>
    <p>Échec : la clé est vide.</p>
    <a href="index.jsp">Retour</a>
</body>
</html>
