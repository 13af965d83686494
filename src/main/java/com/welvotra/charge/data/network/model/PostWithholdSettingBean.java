/*
 * Declares no members, so it carries only what BaseData defines.
 */
package com.welvotra.charge.data.network.model;


public class PostWithholdSettingBean extends BaseData{

}
