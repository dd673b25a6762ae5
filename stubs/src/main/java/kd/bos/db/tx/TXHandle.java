// Stand-in of the business platform: a transaction scope; the stand-in's connection commits each
// statement itself, so closing has nothing left to do.
package kd.bos.db.tx;

public class TXHandle implements AutoCloseable {
    public void close() {
    }
}
