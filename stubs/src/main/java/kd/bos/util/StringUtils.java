// Stand-in of the business platform: the same string checks under the utility package.
package kd.bos.util;

public class StringUtils extends kd.bos.dataentity.utils.StringUtils {
}
