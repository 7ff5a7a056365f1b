<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>li_Item</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>//li</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
