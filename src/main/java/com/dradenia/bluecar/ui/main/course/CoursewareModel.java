package com.dradenia.bluecar.ui.main.course;

//Model层（MVP 模式）
public class CoursewareModel implements CoursewareContract.Model {
}
