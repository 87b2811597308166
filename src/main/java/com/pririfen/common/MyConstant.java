package com.pririfen.common;

/**
 * App-wide values: the signed-in user's ids and states, the department just picked, and the
 * server address.
 */
public class MyConstant {

    /**
     * The server's address; the JVM property yiyun.server points it elsewhere (runs and tests
     * point it at this machine).
     */
    public static final String BASE_URL = System.getProperty("yiyun.server", "http://203.0.113.10:9000/");

    public static int userId;
    public static int IdCardStatus;
    public static int doctorStatus;
    /** The department picked in SelectDepartment*; -1 when none is picked. */
    public static String deptName = "";
    public static int deptId = -1;
}
