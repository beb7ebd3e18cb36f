package com.yl.camscanner.main.bean;

/**
 * One entry of the ad configuration list that MyApplication.getAdList parses.
 */
public class AdConfigBean {
}
