package com.example.peng_library.bean;

/**
 * Reply of Api/System/reception_page3 (需求和购车页面), returned bare.
 */
public class RequirementPageBeanTree {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
