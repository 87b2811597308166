/*
 * Carries a department's id and name from the department calls. myDepartment is a primitive
 * boolean, so it stays false when the JSON has no such key and is changed only through its setter.
 */
package com.pririfen.bean;

/**
 * A department; myDepartment marks one the user follows (set on the client).
 */
public class Department {

    private int deptId;
    private String deptName;
    private boolean myDepartment;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isMyDepartment() {
        return myDepartment;
    }

    public void setMyDepartment(boolean myDepartment) {
        this.myDepartment = myDepartment;
    }
}
