<?xml version="1.0" encoding="UTF-8"?>
<WebElementEntity>
   <name>Outer Frame</name>
   <selectorCollection>
      <entry>
         <key>XPATH</key>
         <value>//iframe[@id='outer']</value>
      </entry>
   </selectorCollection>
</WebElementEntity>
