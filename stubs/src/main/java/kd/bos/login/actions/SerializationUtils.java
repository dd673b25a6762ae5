// Stand-in of the business platform: the same JSON helpers under the login package.
package kd.bos.login.actions;

public class SerializationUtils extends kd.bos.dataentity.serialization.SerializationUtils {
}
