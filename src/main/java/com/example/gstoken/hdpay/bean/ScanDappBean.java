/*
 * Holds one decentralized-app entry as a serializable data object: callers fill it through the
 * full constructor, the link-only constructor or the setters, and read it back through the
 * getters. Only getLogo and getName put an empty string in place of null; every other getter
 * returns its field as stored, so unset strings come back null.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;

public class ScanDappBean implements Serializable {


    private String link;
    private String chainLogo;
    private String chainName;
    private String email;
    private String enIntroduction;
    private String enName;
    private int id;
    /**
     * Kept as a String, not a boolean, so whatever text is supplied is stored unchanged.
     */
    private String isUp;
    /**
     * Primitive, so it reads false until it is set.
     */
    private boolean collection;

    /**
     * Boxed Long with no default: getLatelyTime returns null when it is unset, and unboxing that
     * result into a long would throw a NullPointerException.
     */
    private Long latelyTime;
    private String logo;
    private String popularRecommend;
    private String projectType;
    private String sort;
    private String introduction;
    private String name;

    public String getChainLogo() {
        return chainLogo;
    }

    public String getChainName() {
        return chainName;
    }

    public String getEmail() {
        return email;
    }

    public String getEnIntroduction() {
        return enIntroduction;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsUp() {
        return isUp;
    }

    public Long getLatelyTime() {
        return latelyTime;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns "" for a null logo so callers can use the result without a null check; an empty
     * string that was set explicitly is returned as is.
     */
    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPopularRecommend() {
        return popularRecommend;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getSort() {
        return sort;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setChainLogo(String chainLogo) {
        this.chainLogo = chainLogo;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnIntroduction(String enIntroduction) {
        this.enIntroduction = enIntroduction;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUp(String isUp) {
        this.isUp = isUp;
    }

    public void setLatelyTime(Long latelyTime) {
        this.latelyTime = latelyTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopularRecommend(String popularRecommend) {
        this.popularRecommend = popularRecommend;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The only setter that writes introduction; the constructor's untroduction parameter feeds the
     * same field.
     */
    public void setUntroduction(String untroduction) {
        this.introduction = untroduction;
    }

    /**
     * Leaves every field at its default: strings null, id 0, collection false.
     */
    public ScanDappBean() {
    }

    /**
     * Arguments follow the field declaration order. Most of them are Strings, so swapping two of
     * them still compiles, and call sites must keep to this order exactly.
     */
    public ScanDappBean(String link, String chainLogo, String chainName, String email, String enIntroduction, String enName, int id, String isUp, boolean collection, Long latelyTime, String logo, String popularRecommend, String projectType, String sort, String untroduction, String name) {
        this.link = link;
        this.chainLogo = chainLogo;
        this.chainName = chainName;
        this.email = email;
        this.enIntroduction = enIntroduction;
        this.enName = enName;
        this.id = id;
        this.isUp = isUp;
        this.collection = collection;
        this.latelyTime = latelyTime;
        this.logo = logo;
        this.popularRecommend = popularRecommend;
        this.projectType = projectType;
        this.sort = sort;
        this.introduction = untroduction;
        this.name = name;
    }

    /**
     * Sets only link; for example, new ScanDappBean(url).getName() returns "" while getChainName()
     * returns null.
     */
    public ScanDappBean(String link) {
        this.link = link;
    }
}
