/*
 * Maps a login reply that carries an access token, a refresh token, a status code and message, and
 * a nested DataBean of company, user, department and permission fields. Every field is read-only
 * through its getter.
 */
package com.example.ywt.work.bean;

/** oauth/token 的应答: 令牌, 以及登录用户的资料 (data) */
public class LoginBeans {
    private String access_token;
    private String refresh_token;
    /**
     * code and msg have the same names as BaseResponse's fields, but LoginBeans does not extend
     * BaseResponse. Code that handles BaseResponse therefore cannot take this class.
     */
    private int code;
    private String msg;
    private DataBean data;
    public String getAccess_token() { return access_token; }
    public String getRefresh_token() { return refresh_token; }
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * All ten fields are plain Strings, including roles and permissions. This class does no
     * splitting or parsing of any of them.
     */
    public static class DataBean {
        private String companyId;
        private String companyName;
        private String userName;
        private String AreaId;
        private String orgType;
        private String deptid;
        private String roles;
        private String permissions;
        private String specDispatch;
        private String tangshangaj;
        public String getCompanyId() { return companyId; }
        public String getCompanyName() { return companyName; }
        public String getUserName() { return userName; }
        public String getAreaId() { return AreaId; }
        public String getOrgType() { return orgType; }
        public String getDeptid() { return deptid; }
        public String getRoles() { return roles; }
        public String getPermissions() { return permissions; }
        public String getSpecDispatch() { return specDispatch; }
        public String getTangshangaj() { return tangshangaj; }
    }
}
