/*
 * Declares an empty class with no fields, methods or nested types.
 */
package com.example.ywt.work.bean;

public class UserInFoBean {}
