connect 'jdbc:derby://localhost:1527/contact;create=true;user=nbuser;password=nbuser';
CREATE TABLE utilisateur (cle VARCHAR(255), valeur VARCHAR(255));
