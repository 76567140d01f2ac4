package com.nortanex.loveman.act.userDetail.adapter;

/**
 * 送出的礼物：与收到的礼物同样的行，显示受赠人
 */
public class GiftRightAdapter extends GiftLeftAdapter {
}
