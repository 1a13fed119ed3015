/*
 * Stand-in for the WeChat SDK's shared media: title, description, thumbnail and the object shared.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public String mediaTagName;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
