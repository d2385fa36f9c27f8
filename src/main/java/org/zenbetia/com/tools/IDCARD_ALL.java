/*
 * Holds the result of reading or recognising an identity document as strings: Chinese and English
 * names, sex, birth data, issuing details, validity dates, document numbers and three
 * machine-readable lines. The fields are package-private, and the class has no constructor or
 * setters. Outside org.zenbetia.com.tools, the fields can therefore only be read through the
 * getters. The client hands one instance to the native read and scan calls, then prints it through
 * J_EchoMessage.
 */
package org.zenbetia.com.tools;

//身份证结构
public class IDCARD_ALL {
	String name; //姓名
	String SurnameCH;	//中文姓
	String nameCH;	//中文名
	String sex; //性别
	String Gender;	//性别
	String birthday; //出生日期
	String people; //民族
	String signdate; //开始日期
	String validterm; //结束日期
	String address; //地址
	String number; //身份证号码
	String organs; //授证机关
	String SurnameEN;	//英文姓
	String nameEN;	//英文名
	String ENfullname;	//英文全称
	String Nationality;	//国籍
	String id;	//证件号码
	String Leavetime;	//有限期止
	String placeCH;	//签发地点
	String placeEN;
	String BirthplaceCH;	//出生地
	String BirthplaceEN;
	String szCodeOne;	//识读行一
	String szCodeTwo;	//识读行二
	String szCodeThree;	//识读行三
	String Permitnumber_number;	//原居留凭证
	String Vocational;
	String DocumentsCategory;	//证件分类
	String Other;	//其他信息
	/**
	 * Every getter returns its field as stored, so a field that was never assigned comes back as
	 * null.
	 */
	public String getName() {
		return name;
	}
	public String getSurnameCH() {
		return SurnameCH;
	}
	public String getnameCH() {
		return nameCH;
	}
	public String getSex() {
		return sex;
	}
	public String getGender() {
		return Gender;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getPeople() {
		return people;
	}
	public String getSigndate() {
		return signdate;
	}
	public String getValidterm() {
		return validterm;
	}
	public String getAddress() {
		return address;
	}
	public String getNumber() {
		return number;
	}
	public String getOrgans() {
		return organs;
	}
	public String getSurnameEN() {
		return SurnameEN;
	}

	public String getnameEN() {
		return nameEN;
	}
	
	public String getENfullname() {
		return ENfullname;
	}
	/**
	 * getNationlity reads the Nationality field. Callers must use the method name exactly as
	 * spelled.
	 */
	public String getNationlity() {
		return Nationality;
	}
	/**
	 * getID reads the id field, which is separate from the number field returned by getNumber.
	 */
	public String getID() {
		return id;
	}
	public String getLeavetime() {
		return Leavetime;
	}
	public String getPlaceCH() {
		return placeCH;
	}
	public String getPlaceEN() {
		return placeEN;
	}
	public String getBirthplacCH() {
		return BirthplaceCH;
	}
	public String getBirthplaceEN() {
		return BirthplaceEN;
	}
	public String getSzCodeone() {
		return szCodeOne;
	}
	public String getSzCodeTwo() {
		return szCodeTwo;
	}
	public String getSzCodeThree() {
		return szCodeThree;
	}
	
	/**
	 * Reads the field Permitnumber_number. The getter name drops the suffix.
	 */
	public String getPermitnumber()
	{
		return Permitnumber_number;
	}
	
	public String getVocational()
	{
		return Vocational;
	}
	public String getDocumentsCategory()
	{
		return DocumentsCategory;
	}
	public String getOther()
	{
		return Other;
	}
}
