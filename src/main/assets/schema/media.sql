CREATE TABLE IF NOT EXISTS media (uid INTEGER, mid INTEGER, type INTEGER, date INTEGER, message TEXT, PRIMARY KEY (uid, mid, type));
