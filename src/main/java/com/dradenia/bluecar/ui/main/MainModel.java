package com.dradenia.bluecar.ui.main;

//Model层（MVP 模式）
public class MainModel implements MainContract.Model {
}
