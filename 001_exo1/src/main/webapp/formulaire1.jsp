<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>exo1</title></head>
<body>
	<form action="AfficheChoixServlet" method="get">
		Clé : <input type="text" name="id" value="${choice.cle}">
		Valeur : <input type="text" name="nom" value="${choice.name}">
		<input type="submit" name="submit" value="ajouter">
		<input type="submit" name="submit" value="lire">
	</form>
</body>
</html>
