-- 开发参数: row fid 0 holds the header fields (fappparam_tag) and the parameter rows (fcusparam_tag) as JSON
CREATE TABLE IF NOT EXISTS t_mscon_devconfiginfo (
    fid BIGINT NOT NULL PRIMARY KEY,
    fappparam_tag VARCHAR,
    fcusparam_tag VARCHAR
);
