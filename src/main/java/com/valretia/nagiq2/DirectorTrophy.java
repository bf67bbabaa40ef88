/*
 * Links each trophy to a UserTrophy value and to the names of the scene actors that display it.
 * Every constant uses the same group and background names and differs only in its image and label
 * names. One shared window can therefore show any trophy by swapping those two actors.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.UserTrophy;

public enum DirectorTrophy
{
	MUSTACHE(UserTrophy.MUSTACHE, "groupTreasureWindow", "imgWindowBg", "imgWindowImageMustache", "lblWindowTitleMustache"),
	COINS(UserTrophy.COINS, "groupTreasureWindow", "imgWindowBg", "imgWindowImageMonedas", "lblWindowTitleMonedas"),
	DIAMOND(UserTrophy.DIAMOND, "groupTreasureWindow", "imgWindowBg", "imgWindowImageDiamante", "lblWindowTitleDiamante"),
	SKULL(UserTrophy.SKULL, "groupTreasureWindow", "imgWindowBg", "imgWindowImageCalavera", "lblWindowTitleCalavera"),
	CROWN(UserTrophy.CROWN, "groupTreasureWindow", "imgWindowBg", "imgWindowImageCorona", "lblWindowTitleCorona"),
	JEWEL(UserTrophy.JEWEL, "groupTreasureWindow", "imgWindowBg", "imgWindowImageEsmeralda", "lblWindowTitleEsmeralda"),
	SHELL(UserTrophy.SHELL, "groupTreasureWindow", "imgWindowBg", "imgWindowImageConcha", "lblWindowTitleConcha"),
	IGLOO(UserTrophy.IGLOO, "groupTreasureWindow", "imgWindowBg", "imgWindowImageIglu", "lblWindowTitleIglu");

	public final UserTrophy userTrophy;
	/**
	 * These names are plain strings, and the constructor only stores them; a name that matches no
	 * scene actor is not detected here.
	 */
	public final String groupName;
	public final String backgroundName;
	public final String imageName;
	public final String labelName;

	private DirectorTrophy(UserTrophy userTrophyArg, String groupNameArg, String backgroundNameArg, String imageNameArg, String labelNameArg)
	{
		this.userTrophy = userTrophyArg;
		this.groupName = groupNameArg;
		this.backgroundName = backgroundNameArg;
		this.imageName = imageNameArg;
		this.labelName = labelNameArg;
	}	

}
