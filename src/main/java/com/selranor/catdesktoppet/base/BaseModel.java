/*
 * Generic empty base class for models; it declares no members.
 */
package com.selranor.catdesktoppet.base;

public class BaseModel<T>{
}
