package com.syletro.ttv;

// This is a simple class that is used to trigger creation of data binding classes if they aren't
// already created by Data Binding's annotation processor.
@SuppressWarnings("ALL")
public class DataBindingTriggerClass {}
