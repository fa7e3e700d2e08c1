package com.weldadex.network.vo;

/**
 * Result of a bank card verification. Callers only need the call to succeed, so it has no members.
 */
public class BankVerifyVo {
}
