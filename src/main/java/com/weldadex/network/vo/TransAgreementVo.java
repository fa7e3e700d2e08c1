package com.weldadex.network.vo;

/**
 * Transport agreement response. No caller reads it, so it has no members.
 */
public class TransAgreementVo {
}
