/*
 * Holds a read-only title and subtitle pair of strings.
 */
package dravavel.seino.myapplication.classes

class PropertyAbout(val title: String, val subTitle: String)
