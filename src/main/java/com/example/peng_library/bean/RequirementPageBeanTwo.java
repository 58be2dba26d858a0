package com.example.peng_library.bean;

/**
 * Reply of Api/System/reception_page2_2, returned bare. Nothing reads it.
 */
public class RequirementPageBeanTwo {
}
