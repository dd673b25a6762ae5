-- Stand-in: the contract bills' tables of the other app, with the columns this project reads
CREATE TABLE IF NOT EXISTS t_conm_purcontract (fid BIGINT NOT NULL PRIMARY KEY, fbillno VARCHAR(80), fbillstatus VARCHAR(1));
CREATE TABLE IF NOT EXISTS t_conm_salcontract (fid BIGINT NOT NULL PRIMARY KEY, fbillno VARCHAR(80), fbillstatus VARCHAR(1));
