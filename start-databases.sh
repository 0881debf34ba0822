#!/usr/bin/env bash
# Installe (paquets Debian) et démarre les bases de l'exercice sur localhost :
# MariaDB, base Exemple (001_exo1), et le serveur réseau Derby, base contact (002_exo1).
# Peut être relancé sans dommage.
set -e
cd "$(dirname "$0")"

if [ ! -x /usr/sbin/mariadbd ] || [ ! -x /usr/bin/derbyctl ] || [ ! -f /usr/share/java/derby.jar ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server derby-tools libderby-java
fi

# MariaDB sur localhost:3306, root / password
mkdir -p /run/mysqld
chown mysql:mysql /run/mysqld
start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
for i in $(seq 30); do mariadb-admin ping --silent && break; sleep 1; done
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('password') OR unix_socket"
mariadb < 001_exo1/schema.sql

# Derby sur localhost:1527, ses fichiers hors du dépôt
mkdir -p /var/lib/derby
if ! derbyctl ping -h localhost -p 1527 >/dev/null 2>&1; then
    (cd /var/lib/derby && nohup derbyctl start -h localhost -p 1527 >derby-serveur.log 2>&1 &)
    for i in $(seq 30); do derbyctl ping -h localhost -p 1527 >/dev/null 2>&1 && break; sleep 1; done
fi
[ -d /var/lib/derby/contact ] || ij 002_exo1/schema.sql
