<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>input_Field</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>//input[@id='field']</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
