package com.jnj.adf.connector.adf.client;

/** Stand-in for the platform's WAN data stream service; this project calls none of its members. */
public interface IWanDataStreamService{
}
