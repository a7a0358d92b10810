/*
 * Stand-in for JGoodies Looks' com.jgoodies.looks.plastic.theme.SkyBluerTahoma (stubs/, see
 * README), which no served Looks version has: the SkyBluer theme.
 */
package com.jgoodies.looks.plastic.theme;

public class SkyBluerTahoma extends SkyBluer {
}
