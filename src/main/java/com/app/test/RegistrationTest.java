/*
 * Plain holder for a registration row's type, time, state and hospital.
 */
package com.app.test;

public class RegistrationTest {
    public String registrationTypeName;
    public String registrationTime;
    public String registrationState;
    public String registrationHospital;
}
