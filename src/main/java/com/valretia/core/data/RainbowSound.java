/*
 * Maps each sound effect to the path of its Ogg file under sound/, which getPath() returns; the
 * paths are fixed at declaration.
 */
package com.valretia.core.data;

public enum RainbowSound
{
	/**
	 * Constant names need not match their files: CellConquered plays play_session.ogg, while
	 * PlaySession plays selectDeckLetter.ogg.
	 */
	CellConquered			( "sound/play_session.ogg" ),
	ArghPirate				( "sound/ArrrgPirata.ogg" ),
	HitPirate				( "sound/gritoPirata.ogg" ),
	HitPirate2				( "sound/hitpirate.ogg" ),
	HitPirateSmash			( "sound/golpeRataTres.ogg" ),
	ThrowLetterPirate		( "sound/TirarLetra.ogg" ),
	RetreatPirate			( "sound/evil.ogg" ),
	KillPirate				( "sound/gritohombre.ogg" ),
	PlaceLetterOnBoard		( "sound/wood.ogg" ),
	SelectDeckLetter		( "sound/wood2.ogg" ),
	LorinShow				( "sound/logro3.ogg" ),

	Applause				("sound/nagi-applause3.ogg"),
	/**
	 * Awesome and AwesomeFullClear share the same file, so they play identical audio.
	 */
	Awesome					("sound/nagi-awesome.ogg"),
	AwesomeFullClear		("sound/nagi-awesome.ogg"),
	Punch					("sound/punch.ogg"),

	MonsterExplode			("sound/Monster2.ogg" ),
	MustacheExplode			("sound/bomb_explode.ogg" ),
	VictorySeal				( "sound/stamp.ogg" ),

	VictoryCoins			( "sound/victory_coins.ogg" ),
	Trophy					("sound/nagi-trophies.ogg"),
	OpenGift				("sound/chestopen.ogg"),
	GotGift					("sound/EfectoObtener.ogg"),

	PlaySession				( "sound/selectDeckLetter.ogg" ),
	JumpFish				( "sound/Pez.ogg" ),
	Yahoo					( "sound/Yahoo2.ogg" ),
	Slide					( "sound/slide2.ogg" ),
	Slide2					( "sound/slide4.ogg" ),

	SoundTest				( "sound/sonido_logro.ogg" );



	private final String path;
	private RainbowSound( String path ) { this.path = path; }

	public final String getPath() { return path; }
}
