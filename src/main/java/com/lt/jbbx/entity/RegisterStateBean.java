package com.lt.jbbx.entity;

/**
 * Reply of register; nothing in it is read.
 */
public class RegisterStateBean extends CheckMemVipResult {

}
