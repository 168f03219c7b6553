/*
 * Holds one player's profile, progress and display settings as a plain mutable bean with one
 * getter and one setter per field. Every value except the numeric id is kept as a String, so
 * callers must parse counts such as chips or level before doing arithmetic and write them back as
 * text. Each field starts with a default, so a fresh instance can be used before any stored values
 * are copied in. The setters do no checking and store whatever they receive, including null.
 */
package com.elvemex.wongtaisin321;

public class Player {
	/**
	 * The only numeric field; it defaults to 1 rather than 0, so a new instance already carries a
	 * non-zero id.
	 */
	private long user_id = 1;
	
	private String device_id = "00";
	private String user_level = "0";
	private String user_level_progress = "0";
	/**
	 * The starting chip count is text, so a change goes through Integer.parseInt, the arithmetic,
	 * then String.valueOf, for example "500" minus 50 gives "450".
	 */
	private String user_chip_on_hand = "500";
	/**
	 * A separate text id that sits alongside the numeric user_id; its default keeps its leading
	 * zeros because it is a String.
	 */
	private String user_id_server = "000000";
	private String user_last_login = "0";
	private String user_rate = "0";
	/**
	 * Stored as text like user_rate, so comparing the two needs both parsed first; as plain
	 * strings "10" would sort before "5".
	 */
	private String next_rate_level = "5";
	
	private String card_back = "1";
	private String deck_color = "0";
	private String sound_state = "1";
	
	private String nick_name = "player";
	private String face_icon = "1";
	
	private String level_unlocked = "1";
	/**
	 * remark01 to remark09 are generic slots that all default to "0"; nothing in this class reads
	 * or interprets them, and each has its own accessor pair.
	 */
	private String remark01 = "0";
	private String remark02 = "0";
	private String remark03 = "0";
	private String remark04 = "0";
	private String remark05 = "0";
	private String remark06 = "0";
	private String remark07 = "0";
	private String remark08 = "0";
	private String remark09 = "0";
	/**
	 * Defaults to the same text as nick_name.
	 */
	private String new_player = "player";
	
	/**
	 * Returns a primitive long, so unlike the String getters it can never yield null.
	 */
	public long get_user_id() {
		return this.user_id;
	}
	public void set_user_id(long user_id) {
		this.user_id = user_id;
	}
	
	public String get_user_last_login(){
		return this.user_last_login;
	}
	public void set_user_last_login(String user_last_login){
		this.user_last_login = user_last_login;
	}
	public String get_device_id(){
		return this.device_id;
	}
	public void set_device_id(String device_id){		
		this.device_id = device_id;
	}
	public String get_user_level(){
		return this.user_level;
	}
	public void set_user_level(String user_level){
		this.user_level = user_level;
	}
	public String get_user_level_progress() {
		return this.user_level_progress;
	}
	public void set_user_level_progress(String user_level_progress){
		this.user_level_progress = user_level_progress;
	}
	public String get_user_chip_on_hand(){
		return this.user_chip_on_hand;
	}
	public void set_user_chip_on_hand(String user_chip_on_hand){
		this.user_chip_on_hand = user_chip_on_hand;
	}
	public String get_user_rate(){
		return this.user_rate;
	}
	public void set_user_rate(String user_rate){
		this.user_rate = user_rate;
	}
	public String get_next_rate_level(){
		return this.next_rate_level;
	}
	public void set_next_rate_level(String next_rate_level){
		this.next_rate_level = next_rate_level;
	}
	public String get_user_id_server(){
		return this.user_id_server;
	}
	public void set_user_id_server(String user_id_server){
		this.user_id_server = user_id_server;
	}
	
	public String get_new_player(){
		return this.new_player;
	}
	public void set_new_player(String new_player){
		this.new_player = new_player;
	}

	/**
	 * The remark accessors run from 09 down to 01; each reads or writes only its own slot.
	 */
	public String get_remark09(){
		return this.remark09;
	}
	public void set_remark09(String remark09){
		this.remark09 = remark09;
	}
	public String get_remark08(){
		return this.remark08;
	}
	public void set_remark08(String remark08){
		this.remark08 = remark08;
	}
	public String get_remark07(){
		return this.remark07;
	}
	public void set_remark07(String remark07){
		this.remark07 = remark07;
	}
	public String get_remark06(){
		return this.remark06;
	}
	public void set_remark06(String remark06){
		this.remark06 = remark06;
	}
	public String get_remark05(){
		return this.remark05;
	}
	public void set_remark05(String remark05){
		this.remark05 = remark05;
	}
	public String get_remark04(){
		return this.remark04;
	}
	public void set_remark04(String remark04){
		this.remark04 = remark04;
	}
	public String get_remark03(){
		return this.remark03;
	}
	public void set_remark03(String remark03){
		this.remark03 = remark03;
	}
	public String get_remark02() {
		return this.remark02;
	}
	public void set_remark02(String remark02){
		this.remark02 = remark02;
	}
	public String get_remark01(){
		return this.remark01;
	}
	public void set_remark01(String remark01){
		this.remark01 = remark01;
	}
	
	
	public String get_card_back(){
		return this.card_back ;
	}
	public void set_card_back(String card_back){
		this.card_back = card_back;
	}
	public String get_deck_color(){
		return this.deck_color;
	}
	public void set_deck_color(String deck_color){
		this.deck_color = deck_color;
	}
	public String get_sound_state(){
		return this.sound_state;
	}
	public void set_sound_state(String sound_state){
		this.sound_state = sound_state;
	}
	
	public String get_nick_name() {
		return this.nick_name;
	}
	public void set_nick_name(String nick_name){
		this.nick_name = nick_name;
	}
	
	public String get_face_icon() {
		return this.face_icon;
	}
	public void set_face_icon(String face_icon){
		this.face_icon = face_icon;
	}
	
	/**
	 * Defaults to "1", the same starting text as card_back and face_icon.
	 */
	public String get_level_unlocked(){
		return this.level_unlocked;	
	}
	
	public void set_level_unlocked(String level_unlocked){
		this.level_unlocked = level_unlocked;
	}
}
