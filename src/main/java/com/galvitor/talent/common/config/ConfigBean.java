/*
 * Empty common supertype shared by every configuration bean in this package.
 */
package com.galvitor.talent.common.config;

public class ConfigBean {
}
