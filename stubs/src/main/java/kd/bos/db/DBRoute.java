// Stand-in of the business platform: names a database; every route leads to the one H2 database.
package kd.bos.db;

public class DBRoute {
    public DBRoute(String routeKey) {
    }
}
