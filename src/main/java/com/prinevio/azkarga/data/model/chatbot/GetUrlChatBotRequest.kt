/*
 * Empty class with no properties, so its instances carry no data.
 */
package com.prinevio.azkarga.data.model.chatbot

class GetUrlChatBotRequest
